#!/usr/bin/perl
# Rewrites unpacked AAR res/ trees (made for aapt2) in place so that the old aapt (v1) accepts them.
# usage: aapt1-compat.pl <known android attrs file> <res dir>...
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
my ($known_file, @dirs) = @ARGV;
open(my $kf, '<', $known_file) or die "$known_file: $!";
my %known = map { chomp; ($_ => 1) } <$kf>;

# 1. qualifiers newer than the framework-res.apk that aapt links against (API 29): drop those folders
for my $d (@dirs) {
  opendir(my $dh, $d) or next;
  for my $q (readdir $dh) { remove_tree("$d/$q") if $q =~ /-v(\d+)$/ && $1 > 29; }
}
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, @dirs);
sub slurp { local $/; open(my $f, '<', $_[0]) or die; my $s = <$f>; $s }

# 2. aapt2 <macro> (material): collect, then inline every @macro/ reference
my %macro;
for my $f (@files) { my $s = slurp($f); $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g; }

for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  for (1..5) { last unless $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
  $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  # 3. <id name="x"/> -> <item type="id" name="x"/>
  $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  $s =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  # 4. the same attr twice in one declare-styleable (constraintlayout): keep the first
  $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{
    my $b = $1; my %seen;
    $b =~ s{(\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>)}{ $seen{$2}++ ? '' : $1 }ge; $b }gse;
  # 5. android: attrs that API 29 does not know (android:lStar): a styleable keeps its field name via a
  #    plain attr "android_X" (R.styleable.Foo_android_X stays), style items and XML attributes go
  #    (a format on a known android: attr reads as a redefinition to aapt: drop the format)
  $s =~ s{<attr\b[^>]*?\bname="android:([A-Za-z0-9_]+)"[^>]*/>}{ $known{$1} ? "<attr name=\"android:$1\"/>" : "<attr name=\"android_$1\" format=\"float|integer|dimension|color|reference|string|boolean|fraction\"/>" }ge;
  $s =~ s{\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>}{ $known{$1} ? $& : '' }ge;
  $s =~ s{\s+android:([A-Za-z0-9_]+)="[^"]*"}{ $known{$1} ? $& : '' }ge;
  # 6. aapt2 takes a forward reference to an id created later with @+id; aapt wants @+id at the first use
  $s =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/[^/]+$};
  # 7. a <dimen> holding a fraction (material's 30%)
  $s =~ s{<dimen name="([^"]+)">([0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  # 8. aapt knows no res/navigation (see android-res.sh): graphs live in res/xml
  $s =~ s{\@navigation/}{\@xml/}g;
  if ($s ne $o) { open(my $w, '>', $f) or die; print $w $s; close $w; }
}
